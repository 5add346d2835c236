package app.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.a.a.b.b.h;
import org.a.a.b.e.d;
import org.a.a.b.f;
import org.a.a.f.b.i;
import org.a.a.x;

public final class HttpRequester {
	static InputStream is = null;
	static String result = null;
	
	public static String request(String url, String method, List<x> params) {
		try {
			if ("POST".equals(method)) {
				i httpClient = new i();
				h httpPost = new h(url);
				httpPost.a(new org.a.a.b.a.a_2(params));

				is = httpClient.a(httpPost).b().f();
				
			} else if ("GET".equals(method)) {
				i httpClient = new i();
				String paramString = d.a(params, "utf-8");
				url += "?" + paramString;
				org.a.a.b.b.d httpGet = new org.a.a.b.b.d(url);

				is = httpClient.a(httpGet).b().f();
				
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (f e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
			
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();
			result = sb.toString();
			
		} catch (Exception e) {
			Log.e("Buffer Error", "Error converting result " + e.toString());
		}
		
		return result;
	}
}
