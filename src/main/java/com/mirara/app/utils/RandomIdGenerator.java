/*
 * Builds an identifier by appending a five-digit random number to the given prefix.
 */
package com.mirara.app.utils;

import java.util.Random;

public class RandomIdGenerator {
    /**
     * Nothing records earlier results, so with only 90000 possible numbers a prefix can receive
     * the same id twice.
     */
    public static String generateRandomId(String prefix) {
        int randomNumber = generateRandomNumber();
        return prefix + randomNumber;
    }

    // Five-digit number in the range 10000..99999
    private static int generateRandomNumber() {
        Random random = new Random();
        return random.nextInt(90000) + 10000;
    }
}
