/*
 * Static time-value-of-money formulas for future value, present value, period count, payment and
 * the discounted value of a series. Inflows and outflows carry opposite signs, and type true
 * places each payment at the start of its period, scaling the annuity factor by (1 + rate).
 */
package unnamed;

/**
 * 年金相关计算
 * 包括终值、现值、年金等
 */


public final class AnnuityCalculator {

    //未来值
    public static double calculateFutureValue(double rate,double nperCount,double pmt,double pv, boolean type){
        double result;
        // An exact zero takes a linear branch, avoiding division by rate: pv 100, 10 periods and
        // pmt -10 give 0.
        if (rate == 0) {
            result = -(pv + nperCount * pmt);
        }
        else {
            double rate1 = rate + 1;
            // Rate 0.1, 2 periods, pmt -100, pv 0: (1 - 1.21) * -100 / 0.1 = 210, or 231 with type
            // true.
            result = (1 - Math.pow(rate1, nperCount)) * (type ? rate1 : 1) * pmt / rate - pv * Math.pow(rate1, nperCount);
        }
        return result;
    }

    //现值
    public static double calculatePresentValue(double rate,double nperCount,double pmt,double fv, boolean type){
        double result;
        if (rate == 0) {
            result = -(nperCount * pmt + fv);
        }
        else {
            double rate1 = rate + 1;
            result = (1 - Math.pow(rate1, nperCount)) / rate * (type ? rate1 : 1) * pmt - fv;
            // Rate 0.1, 2 periods, pmt -100 and fv 0 give 210 above, then 210 / 1.21 ≈ 173.55.
            result = result / Math.pow(rate1, nperCount);
        }
        return result;
    }

    //周期
    public static double calculateNper(double rate,double pmt,double fv,double pv, boolean type){
        double result;
        if (rate == 0) {
            result = -(pv + fv) / pmt;
        }
        else {
            double rate1 = rate + 1;
            double annuityValue = pmt * (type ? rate1 : 1) / rate;
            double netFuture = annuityValue - fv;

            // When netFuture is negative, both log arguments are negated. Only their ratio matters to
            // the result.
            double logFuture = netFuture < 0 ? Math.log(fv - annuityValue) : Math.log(netFuture);
            double logPresent = netFuture < 0 ? Math.log(-pv - annuityValue) : Math.log(pv + annuityValue);
            // Rate 0.1, pmt -100, fv 210, pv 0: log(1210 / 1000) / log(1.1) = 2 periods.
            result = (logFuture - logPresent) / Math.log(rate1);
        }
        return result;
    }

    //年金
    public static double calculatePayment(double rate,double nperCount,double fv,double pv, boolean type){
        double result;
        if (rate == 0) {
            result = -(pv + fv) / nperCount;
        }
        else {
            double rate1 = rate + 1;
            result = (fv + pv * Math.pow(rate1, nperCount)) * rate / ((type ? rate1 : 1) * (1 - Math.pow(rate1, nperCount)));
        }
        return result;
    }

    public static double presentValueOfSeries(double rate, double[] seriesValues) {
        double ratePlusOne = rate + 1;
        double discountFactor = ratePlusOne;
        double epsilon = 0.0;
        for (double seriesValue : seriesValues) {
            // Discounting starts at one period: rate 0.1 with 110, 121 gives 100 + 100 = 200, and
            // an empty array gives 0.
            epsilon += seriesValue / discountFactor;
            discountFactor *= ratePlusOne;
        }
        return epsilon;
    }
}
