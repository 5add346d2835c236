/*
 * Sends a form-encoded POST, or a GET with the parameters appended as a query string, through a
 * new DefaultHttpClient for each call. It then reads the whole response body as ISO-8859-1 text.
 * Transport errors are printed and return null, and a read failure is logged and also yields null.
 */
package app.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;

public final class HttpRequester {
	
	public static String request(String url, String method, List<NameValuePair> params) {
		InputStream is = null;
		String result = null;
		try {
			// The method match is exact and case sensitive. Any other value leaves is null, so the
			// reader construction below throws, that exception is logged, and null is returned.
			if ("POST".equals(method)) {
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(url);
				httpPost.setEntity(new UrlEncodedFormEntity(params));

				is = httpClient.execute(httpPost).getEntity().getContent();
				
			} else if ("GET".equals(method)) {
				DefaultHttpClient httpClient = new DefaultHttpClient();
				String paramString = URLEncodedUtils.format(params, "utf-8");
				// "?" is always added, so an empty params list gives a URL ending in "?".
				url += "?" + paramString;
				HttpGet httpGet = new HttpGet(url);

				is = httpClient.execute(httpGet).getEntity().getContent();
				
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		// Each line gets "\n" appended, so CRLF endings come back as "\n", and a body without a
		// final newline still ends with one.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8)) {
			
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();
			result = sb.toString();
			
		} catch (Exception e) {
			// result is still null here, so a read failure returns null, just like a transport
			// failure.
			Log.e("Buffer Error", "Error converting result " + e.toString());
		}
		
		return result;
	}
}
