/*
 * Tests card type detection by number prefix, optionally checked against the type's length, and
 * the Luhn checksum.
 */
package cards

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CardUtilsTest {
    @Test
    fun typeComesFromThePrefixAndTheLengthWhenChecked() {
        // Each number must map to its type name with the length check on; the number is the
        // assertion message, so a failure names it.
        mapOf(
            "4111111111111111" to "Visa", "5555555555554444" to "MasterCard", "2223000048400011" to "MasterCard",
            "378282246310005" to "AmericanExpress", "6011111111111117" to "Discover", "6445644564456445" to "Discover",
            "6759649826438453" to "Maestro", "5018000000000009" to "Maestro",
        ).forEach { (number, name) -> assertEquals(number, name, CardUtils.getCardTypeName(number, true)) }
        assertEquals(3, CardUtils.getCardTypeId("3782822463100051", false))
        assertEquals(0, CardUtils.getCardTypeId("3782822463100051", true)) // American Express has 15 digits
        // An unmatched prefix gives id 0 even without the length check, and so does an empty
        // number.
        assertEquals(0, CardUtils.getCardTypeId("2721000000000000", false))
        assertEquals(0, CardUtils.getCardTypeId("", true))
        assertNull(CardUtils.getCardTypeName("9111111111111111", false))
    }

    @Test
    fun luhnCheck() {
        listOf("4111111111111111", "378282246310005", "6759649826438453").forEach { assertTrue(it, CardUtils.isValidNumber(it)) }
        // A changed last digit breaks the checksum, and empty or spaced strings fail too.
        listOf("4111111111111112", "378282246310006", "", "4111 1111").forEach { assertFalse(it, CardUtils.isValidNumber(it)) }
    }
}
