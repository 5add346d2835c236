/*
 * Runs a local HTTP server that echoes what it receives, then checks how HttpRequester.request
 * sends parameters for POST and GET and what it returns once the server is gone. Each test gets a
 * fresh server from startServer, and stopServer shuts it down.
 */
package app.net;

import com.garnobex.photopaintsketch.AppTestRunner;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(AppTestRunner.class)
public class HttpRequesterTest {
	HttpServer server;
	String url;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, read back below to build url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Answers with the method, the query and the body it was sent.
		server.createContext("/apps", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			// A missing query prints as null, and an empty body leaves a trailing space after the
			// query.
			byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " " + body).getBytes();
			exchange.sendResponseHeaders(200, answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/apps";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void postSendsAFormBodyAndGetAQueryString() {
		List<NameValuePair> params = Arrays.<NameValuePair>asList(new BasicNameValuePair("app", "com.a b"),
				new BasicNameValuePair("n", "2"));
		// A POST carries the parameters form-encoded in the body with no query, the space in com.a
		// b becoming +; the server adds no newline, so the final one comes from request.
		assertEquals("POST null app=com.a+b&n=2\n", HttpRequester.request(url, "POST", params));
		// A GET puts the same encoding in the query and sends an empty body.
		assertEquals("GET app=com.a+b&n=2 \n", HttpRequester.request(url, "GET", params));
	}

	@Test
	public void aFailedRequestGivesNullNotTheLastAnswer() {
		List<NameValuePair> params = Arrays.<NameValuePair>asList(new BasicNameValuePair("n", "1"));
		assertEquals("GET n=1 \n", HttpRequester.request(url, "GET", params));
		// With the server stopped the request fails and must give null, not the answer from the
		// earlier call.
		server.stop(0);
		assertNull(HttpRequester.request(url, "GET", params));
	}
}
