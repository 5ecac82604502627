package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/** A utility class containing useful methods for working with {@link BigInteger}s. */
public final class BigDivision {

  public static final BigInteger SEED_VALUE =
      new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);

  public static final double LN_10 = Math.log(10);

  public static final double LN_2 = Math.log(2);

  /**
   * Divide two {@link BigInteger}s and round the result to the desired precision.
   *
   * @param dividend the dividend (numerator) for the operation
   * @param divisor the divisor (denominator) for the operation
   * @param roundingMode the {@link RoundingMode} specifies how the result should be rounded
   * @return a {@link BigInteger} containing the results of the division.
   */
  public static BigInteger divideRounded(BigInteger dividend, BigInteger divisor, RoundingMode roundingMode) {
    BigDecimal dividendDecimal = new BigDecimal(dividend);
    BigDecimal divisorDecimal = new BigDecimal(divisor);

    // Scale 0 rounds to a whole number using roundingMode, so the exact conversion sees no
    // fraction; for example, 7 / 2 with HALF_UP gives 4. A zero divisor throws
    // ArithmeticException, as does UNNECESSARY on an inexact quotient.
    return dividendDecimal.divide(divisorDecimal, 0, roundingMode).toBigIntegerExact();
  }
}
