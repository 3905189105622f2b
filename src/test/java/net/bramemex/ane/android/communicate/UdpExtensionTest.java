package net.bramemex.ane.android.communicate;

import static com.adobe.fre.AirHost.await;
import static com.adobe.fre.AirHost.bytes;
import static com.adobe.fre.AirHost.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.AirHost;
import com.adobe.fre.FREContext;

import java.io.File;
import java.net.DatagramSocket;
import java.nio.file.Files;

import net.bramemex.ane.android.communicate.test.JavaTest;
import net.bramemex.ane.android.communicate.udp.UdpManager;

import org.junit.After;
import org.junit.Test;

public class UdpExtensionTest {
	private final FREContext context = AirHost.start(new Extension(), null);

	@After
	public void tearDown() {
		call(context, "udpDispose");
	}

	@Test
	public void receivesCachesAndClearsADatagram() throws Exception {
		call(context, "udpListen", 47001);
		call(context, "udpSend", "127.0.0.1", 47001, new byte[] {1, 2, 3});

		// The receive event's level starts with the sender address and a comma; waiting for it
		// makes the cache read below see the datagram.
		assertNotNull(await(context, "UDP_RECEIVE_MESSAGE", "127.0.0.1,", 3000));
		assertArrayEquals(new byte[] {1, 2, 3}, bytes(call(context, "getUdpCacheData")));
		call(context, "clearUdpCacheData");
		assertNull(call(context, "getUdpCacheData"));
	}

	@Test
	public void broadcastReachesTheSetAddress() throws Exception {
		// Pointing this field at loopback lets udpSendBoardcast reach the local listener instead
		// of the network broadcast address.
		UdpManager.getInstace().broadcastAddress = "127.0.0.1";
		try {
			call(context, "udpListen", 47002);
			call(context, "udpSendBoardcast", 47002, new byte[] {9});
			assertNotNull(await(context, "UDP_RECEIVE_MESSAGE", "127.0.0.1,", 3000));
			assertArrayEquals(new byte[] {9}, bytes(call(context, "getUdpCacheData")));
		} finally {
			UdpManager.getInstace().broadcastAddress = "255.255.255.255";
		}
	}

	@Test
	public void nextListenUsesBufferLengthAndTimeout() throws Exception {
		// Both settings are made before udpListen and must take effect there: the 4-byte datagram
		// arrives cut to its first 2 bytes, and with no second datagram the receive times out as a
		// JAVA_ERROR.
		call(context, "setUdpReceiveBufferLength", 2);
		call(context, "setUdpReceiveTimeout", 1);
		try {
			call(context, "udpListen", 47003);
			call(context, "udpSend", "127.0.0.1", 47003, new byte[] {1, 2, 3, 4});
			assertNotNull(await(context, "UDP_RECEIVE_MESSAGE", "127.0.0.1,", 3000));
			assertArrayEquals(new byte[] {1, 2}, bytes(call(context, "getUdpCacheData")));
			assertNotNull(await(context, "JAVA_ERROR", "Receive timed out", 3000));
		} finally {
			call(context, "setUdpReceiveBufferLength", 1024);
			call(context, "setUdpReceiveTimeout", 5);
		}
	}

	@Test
	public void unListenFreesThePort() throws Exception {
		call(context, "udpListen", 47004);
		call(context, "udpUnListen");
		// Binding the port again throws if udpUnListen left the socket open, so this line is the
		// assertion.
		new DatagramSocket(47004).close();
	}

	@Test
	public void listenRetriesAfterThePortWasTaken() throws Exception {
		DatagramSocket holder = new DatagramSocket(47005);
		call(context, "udpListen", 47005);
		// Listening on a taken port is reported as a JAVA_ERROR event within 1 s, not thrown to
		// the caller.
		assertNotNull(await(context, "JAVA_ERROR", "", 1000));
		holder.close();
		Thread.sleep(100);

		call(context, "udpListen", 47005);
		call(context, "udpSend", "127.0.0.1", 47005, new byte[] {5});
		assertNotNull(await(context, "UDP_RECEIVE_MESSAGE", "127.0.0.1,", 3000));
	}

	@Test
	public void sendsCloseTheirSockets() throws Exception {
		// Counts this process's open file descriptors, which needs Linux; after 20 sends fewer
		// than 10 new ones may remain, so most send sockets must have been closed.
		int before = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 20; i++) {
			call(context, "udpSend", "127.0.0.1", 47007, new byte[] {1});
		}
		Thread.sleep(500);
		assertTrue(new File("/proc/self/fd").list().length < before + 10);
	}

	@Test
	public void sendWithoutAByteArrayIsLogged() throws Exception {
		call(context, "udpSend", "127.0.0.1", 47006, "not bytes");
		// A String where a ByteArray belongs fails the send, seen only as a JAVA_LOG event; with 0
		// ms the await checks the events once.
		assertNotNull(await(context, "JAVA_LOG", "UDPFunctions.send::Error::", 0));
	}

	@Test
	public void actionScriptDataIsSetAsAByteArray() {
		Extension.SET_ACTIONSCRIPT_DATA(new byte[] {7, 8});
		assertArrayEquals(new byte[] {7, 8}, bytes(context.getActionScriptData()));
	}

	@Test
	public void javaTestReceivesWhatItSends() throws Exception {
		File out = File.createTempFile("javatest", ".txt");
		// Runs JavaTest in a separate JVM on this class path, its output going to a temp file that
		// is re-read every 100 ms for up to 5 s.
		Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), JavaTest.class.getName())
				.redirectErrorStream(true).redirectOutput(out).start();
		try {
			String printed = "";
			for (int i = 0; i < 50 && !printed.contains("receive: 127.0.0.1"); i++) {
				Thread.sleep(100);
				printed = new String(Files.readAllBytes(out.toPath()));
			}
			assertTrue(printed, printed.contains("send udp bytes:"));
			assertTrue(printed, printed.contains("receive: 127.0.0.1"));
		} finally {
			process.destroy();
			out.delete();
		}
	}
}
