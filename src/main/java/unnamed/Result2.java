/*
 * Pairs a nullable response with a nullable error. The success and failure factories reject a null
 * argument and fill exactly one field. The public constructor accepts any combination, including
 * both fields null.
 */
package unnamed;

import javax.annotation.Nullable;

public final class Result2<T> {
   @Nullable
   public final ApiResponse<T> response;
   @Nullable
   public final Throwable error;

   public Result2(@Nullable ApiResponse<T> response, @Nullable Throwable error) {
      this.response = response;
      this.error = error;
   }

   public static <T> Result2<T> success(ApiResponse<T> response) {
      if (response == null) {
         throw new NullPointerException("response == null");
      } else {
         return new Result2<>(response, null);
      }
   }

   public static <T> Result2<T> failure(Throwable error) {
      if (error == null) {
         throw new NullPointerException("error == null");
      } else {
         return new Result2<>(null, error);
      }
   }
}
