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
		Files.writeString(file, json);
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		try {
			JsonTool.main(new String[] {file.toString(), jsonPath});
		} finally {
			System.setOut(out);
			Files.delete(file);
		}
		return captured.toString("UTF-8").trim();
	}

	@Test
	public void printsFirstMatchOfIndefinitePath() throws Exception {
		assertThat(run(STORE, "$.book[*].author"), endsWith("取到值为：Nigel Rees"));
	}
}
