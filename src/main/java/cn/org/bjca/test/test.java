/*
 * Base64-decodes a fixed string and prints the resulting bytes as a decimal list; the bytes are
 * not parsed any further.
 */
package cn.org.bjca.test;

import java.io.IOException;
import java.util.Arrays;
import java.util.Base64;

public class test {

	public static void main(String[] args) throws IOException {
		String s = "AwBUskRvhBUrUnYndKuaO8v60/dIbGnKnGDes93tnA3KxjIwMTgwNTE1MTQzNTU0MDI1AQFsUYlb6JAsewBOFHh2ekBiACAAIAAgACAAIAAgACAyADAAMQA4ADAANQAxADUAMgAwADIAMQAxADIAMQA2AChHGRXoEAHQZzIPJrfGvfyxz68o9R5M8jeo18twduQyVLJEb4QVK1J2J3SrmjvL+tP3SGxpypxg3rPd7ZwNysZe4/BcC7zYcacZPrH0EK/iGu7K0RxVtsLlkfZQxgDtFgABMEQCIEgKoFM6Rxo6SicLiG5FoCtAGiVkJWshde4uij6ChUkVAiBJgSEIDRyy0e4XE39FP1cKZ2ebJc1NQnRqHlcNfBNLggAA";
		Base64.Decoder bd = Base64.getDecoder();
		byte[] r = bd.decode(s);
		// Java bytes are signed, so values above 127 print as negatives; for example, 0xFF shows
		// as -1.
		System.out.println(Arrays.toString(r));
    }
}
