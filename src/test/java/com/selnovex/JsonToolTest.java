/*
 * Tests JsonTool's command-line entry point. Each case writes JSON to a temp file, runs main with
 * that file's path and a JsonPath, and checks the end of the captured standard output. The cases
 * cover printing the first match and the messages for a missing file, malformed JSON, an empty
 * result and a path that matches nothing.
 */
package com.selnovex;

import static org.hamcrest.CoreMatchers.endsWith;
import static org.junit.Assert.assertThat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class JsonToolTest {
	private static final String STORE = "{\"book\": [{\"author\": \"Nigel Rees\", \"price\": 8.95},"
			+ " {\"author\": \"Evelyn Waugh\", \"price\": 12.99}]}";

	private static String run(String json, String jsonPath) throws Exception {
		Path file = Files.createTempFile("store", ".json");
		// A null json deletes the new temp file, so main is given a path that no longer exists.
		if (json == null) {
			Files.delete(file);
		} else {
			Files.writeString(file, json);
		}
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Standard output is redirected so the printed text can be captured; the finally block
		// restores it even if main throws.
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		try {
			JsonTool.main(new String[] {file.toString(), jsonPath});
		} finally {
			System.setOut(out);
			Files.deleteIfExists(file);
		}
		return captured.toString("UTF-8").trim();
	}

	@Test
	public void printsFirstMatch() throws Exception {
		// The wildcard matches both authors, but only the first, Nigel Rees, is expected.
		assertThat(run(STORE, "$.book[*].author"), endsWith("取到值为：Nigel Rees"));
		assertThat(run(STORE, "$.book[1].price"), endsWith("取到值为：12.99"));
	}

	@Test
	public void printsMessages() throws Exception {
		assertThat(run(null, "$..author"), endsWith("文件地址不对"));
		assertThat(run("{\"a\": [1,", "$..author"), endsWith("json格式不正确，请注意到https://www.bejson.com/校验"));
		assertThat(run(STORE, "$..nothere"), endsWith("未取值到数据"));
		// An unknown key, an unclosed bracket and an empty path all expect the same not-found
		// message.
		for (String jsonPath : new String[] {"$.nope", "$[", ""}) {
			assertThat(run(STORE, jsonPath), endsWith("通过jsonPath未查找到值，请注意检查jsonPath或json文件"));
		}
	}
}
