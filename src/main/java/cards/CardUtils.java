/*
 * Classifies a card number by matching its leading digits against a prefix table, optionally
 * checking the type's length range, and checks numbers with the Luhn sum.
 */
package cards;

/**
 * Card types by the leading digits of the number, and the Luhn check.
 */
public class CardUtils {
    /** Type names by id; 0 is no known type. */
    private static final String[] names = {null, "Visa", "MasterCard", "AmericanExpress", "Discover", "Maestro"};
    /** Number lengths {shortest, longest} by id. */
    private static final int[][] lengths = {{0, 0}, {13, 19}, {16, 16}, {15, 15}, {16, 19}, {12, 19}};
    /** {id, first prefix, last prefix}; Maestro's prefixes come first as some fall in others' ranges. */
    private static final int[][] prefixes = {
            {5, 5018, 5018}, {5, 5020, 5020}, {5, 5038, 5038}, {5, 5893, 5893}, {5, 6304, 6304}, {5, 6759, 6759}, {5, 6761, 6763},
            {1, 4, 4}, {2, 51, 55}, {2, 2221, 2720}, {3, 34, 34}, {3, 37, 37}, {4, 6011, 6011}, {4, 644, 649}, {4, 65, 65}};

    /**
     * The type id of a number of digits by its prefix, or 0 when none matches; with checkLength
     * also 0 when the number's length does not fit the type.
     */
    public static int getCardTypeId(String number, boolean checkLength) {
        if (!number.matches("\\d+")) return 0;
        for (int[] prefix : prefixes) {
            int digits = String.valueOf(prefix[1]).length();
            // Numbers too short for an entry skip it, and the first range that matches decides.
            // For example, 6011000000000004 passes every earlier entry and matches Discover, id 4,
            // with its 16 digits in 16 to 19.
            if (number.length() < digits) continue;
            int start = Integer.parseInt(number.substring(0, digits));
            if (start >= prefix[1] && start <= prefix[2]) {
                int id = prefix[0];
                boolean fits = number.length() >= lengths[id][0] && number.length() <= lengths[id][1];
                // With checkLength, a prefix match of the wrong length gives 0 without trying
                // later entries: 4111 is Visa, 1, unchecked, but 0 when checked.
                return !checkLength || fits ? id : 0;
            }
        }
        return 0;
    }

    /**
     * The type name for getCardTypeId, null for no known type.
     */
    public static String getCardTypeName(String number, boolean checkLength) {
        return names[getCardTypeId(number, checkLength)];
    }

    /**
     * The Luhn check: from the right, every second digit is doubled (less 9 past 9), and the sum
     * must be a multiple of 10.
     */
    public static boolean isValidNumber(String number) {
        if (!number.matches("\\d+")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            // For 4242424242424242, the eight 2s add 16 and the eight doubled 4s add 64, so the
            // sum is 80 and the number passes.
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
