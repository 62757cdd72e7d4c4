/*
 * Runs the main methods of TestJitP7Sign and test by reflection, captures what they print to
 * standard output as UTF-8, and checks that text.
 */
package cn.org.bjca.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ProgramsTest {

	//运行程序的 main，返回其输出
	private static String run(Class<?> program) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			// The (Object) cast passes the empty array as the single String[] argument instead of
			// letting varargs spread it into zero arguments.
			program.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		} finally {
			// Restoring System.out in finally keeps later tests from printing into this buffer
			// when main throws.
			System.setOut(out);
		}
		return buf.toString("UTF-8");
	}

	//样例签名在 SM3withSM2、默认用户ID 下不能通过，三种验签都如实给出 false
	@Test
	public void testJitP7SignPrintsItsThreeChecks() throws Exception {
		assertEquals("false false false", run(TestJitP7Sign.class).trim().replaceAll("\\s+", " "));
	}

	@Test
	public void testPrintsDecodedBytes() throws Exception {
		assertTrue(run(test.class).startsWith("[3, 0, 84, -78"));
	}
}
