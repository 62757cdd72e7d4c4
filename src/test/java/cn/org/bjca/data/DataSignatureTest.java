/*
 * Checks that a detached signature from DataSignatureForCTID verifies only over the exact bytes
 * that were signed. It also checks that both reserved-data envelope builders return Base64 whose
 * decoded bytes are longer than the JSON input and hold no plain copy of the ID number.
 */
package cn.org.bjca.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

public class DataSignatureTest {

	@Test
	public void signatureVerifiesOnlyOverSignedData() {
		DataSignatureForCTID.init();
		String sign = DataSignatureForCTID.DSVSsignature("业务数据".getBytes());
		assertTrue(DataSignatureForCTID.verifySignedDataByP7DetachForJit("业务数据".getBytes(), sign));
		assertFalse(DataSignatureForCTID.verifySignedDataByP7DetachForJit("业务数据。".getBytes(), sign));
	}

	@Test
	public void envelopesHideTheReservedData() {
		String data = "{\"sFXX\":{\"gMSFZHM\":\"110101199003071234\"}}";
		for (String envelope : new String[] { EncryptedReservedDataCTID.getDesign(data.getBytes()),
				EncryptedReservedData.getDesign(data.getBytes()) }) {
			byte[] sealed = Base64.getDecoder().decode(envelope);
			assertTrue(sealed.length > data.length());
			// ISO-8859-1 maps each byte to exactly one char, so any plain run of the ASCII digits
			// in the envelope would show up as this substring.
			assertFalse(new String(sealed, StandardCharsets.ISO_8859_1).contains("110101199003071234"));
		}
	}
}
