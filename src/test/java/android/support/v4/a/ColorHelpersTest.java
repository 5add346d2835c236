/*
 * Robolectric tests for ColorUtils: alpha is replaced only within its range, and darken moves
 * every channel a tenth of the way toward black.
 */
package android.support.v4.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class ColorHelpersTest {

	@Test
	public void alphaIsReplacedAndColoursDarkenByATenth() {
		assertEquals(0x80112233, ColorUtils.setAlphaComponent(0xFF112233, 0x80));
		// 256 and -1 are the values just outside the accepted 0 to 255.
		assertThrows(IllegalArgumentException.class, () -> ColorUtils.setAlphaComponent(0xFF112233, 256));
		assertThrows(IllegalArgumentException.class, () -> ColorUtils.setAlphaComponent(0xFF112233, -1));
		// 0.9 * 255 = 229.5 -> 229 (0xE5); 0.9 * 100 = 90; black's 0.1 adds 0 to each colour and 25.5 to alpha.
		assertEquals(0xFFE5005A, ColorUtils.darken(0xFFFF0064));
	}
}
