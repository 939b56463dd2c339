package RVLS;

import java.util.Locale;

public class graphUtilities
{
  //The value with exactly that many decimals and a '.', whatever the locale
  public static String format(double value, int decimals)
  {
    // Rounds half up, so format(0.125, 2) gives "0.13".
    return String.format(Locale.US, "%." + decimals + "f", value);
  }
}
