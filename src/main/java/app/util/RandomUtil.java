/*
 * A shared Random; nextInt returns 0 to bound-1 and throws for bound <= 0.
 */
package app.util;

import java.util.Random;

public final class RandomUtil {

  public static final Random RANDOM = new Random();

  public static int nextInt(int bound) {
    return RANDOM.nextInt(bound);
  }
}
