/*
 * Reads a UTF-8 JSON file named by the first argument, evaluates the JsonPath expression given as
 * the second, and prints the first match. The text gathered by the read loop goes to JsonPath. A
 * list result is shown by its first element, and a single value is first wrapped in a one-element
 * list. Empty or null results, bad paths and bad JSON each print their own message.
 */
package com.selnovex;

import com.jayway.jsonpath.InvalidJsonException;
import com.jayway.jsonpath.InvalidPathException;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.ReadContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

public class JsonTool {
	public static void main(String[] args) {
		//文件路径
		String filePath="";
		//jsonPath
		String jsonPath="";
		// With fewer than two arguments both stay empty, so opening the empty path fails and the
		// run ends in the FileNotFoundException handler.
		if(args.length>1) {
			filePath=args[0];
			jsonPath=args[1];
		}
		System.out.println("文件路径为： "+filePath);
		System.out.println("jsonPath路径为："+jsonPath);
		InputStream is = null;
		StringBuilder stringBuilder = new StringBuilder();

		// A missing file ends the run here; other read failures are only reported, and parsing
		// below still runs on whatever text was gathered.
		try {
			is = new FileInputStream(new File(filePath));
			BufferedReader bufferedReader;
			bufferedReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String str;

			// readLine drops line breaks, so lines are joined with no separator between them.
			while ((str = bufferedReader.readLine()) != null) {
				stringBuilder.append(str);
			}
		} catch(FileNotFoundException e) {
			System.out.println("文件地址不对");
			return;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if(is!=null) is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// 通过jsonPath 得到值
		try {
			ReadContext ctx = JsonPath.parse(stringBuilder.toString());
			Object value = ctx.read(jsonPath);
			// For example, "$.a" on {"a":5} gives 5, which becomes [5]; a null result stays null
			// and reaches the else branch.
			List jsonList = value == null || value instanceof List ? (List) value : Collections.singletonList(value);

			if(jsonList!=null&&jsonList.size()!=0) {
				// Uses print, not println, so no newline follows the value.
				System.out.print("取到值为："+jsonList.get(0));
			}else {
				System.out.println("未取值到数据");
			}
		}catch(InvalidPathException | IllegalArgumentException e) {
			System.out.println("通过jsonPath未查找到值，请注意检查jsonPath或json文件");
		}catch(InvalidJsonException e) {
			System.out.println("json格式不正确，请注意到https://www.bejson.com/校验");
		}
	}
}
