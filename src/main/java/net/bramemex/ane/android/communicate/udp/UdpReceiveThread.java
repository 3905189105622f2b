/*
 * A background thread binds a DatagramSocket to one port and receives packets in a loop until it
 * is stopped. Each payload is stored as UdpManager's cache data, and a UDP_RECEIVE_MESSAGE event
 * with the text "ip,port" is dispatched. ActionScript must therefore fetch the bytes separately,
 * before the next packet replaces them. If binding fails, the running flag starts false and run
 * exits at once.
 */
package net.bramemex.ane.android.communicate.udp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

import net.bramemex.ane.android.communicate.Extension;

public class UdpReceiveThread extends Thread {

	public int bufferLength = 1024;
	public int timeoutSec = 5;

	private DatagramSocket socket;
	/**
	 * This flag is written by stopReceive on another thread and read in run, so it is volatile.
	 */
	private volatile Boolean _isRunning = true;

	public UdpReceiveThread(int port) {
		try {
			socket = new DatagramSocket(port);
			Extension.LOG("udp socket start listen : " + port);
		} catch (Exception e) {
			_isRunning = false;
			e.printStackTrace();
			Extension.ERROR(e.getMessage());
		}
	}

	@Override
	public void run() {
		while (_isRunning) {
			receive();
		}
	}

	public void stopReceive() {
		// The flag is cleared before closing so that when the blocked receive throws, the loop
		// ends instead of waiting again.
		_isRunning = false;
		if (socket != null) {
			try {
				socket.close();
				socket = null;
				Extension.LOG("udp socket stopped");
			} catch (Exception e) {
				e.printStackTrace();
				Extension.ERROR(e.getMessage());
			}
		}
	}

	private void receive() {
		if (socket == null) {
			System.out.println("socket unset");
			return;
		}

		try {
			// Packets longer than bufferLength are cut short. Only getLength bytes are copied, so
			// a 4-byte packet into a 1024-byte buffer gives a 4-element array.
			byte[] buffer = new byte[bufferLength];
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);

			// 接受的超时时间
			socket.setSoTimeout(timeoutSec * 1000);
			// 接收方法
			socket.receive(packet);

			String ip = packet.getAddress().getHostAddress();
			int port = packet.getPort();

			byte[] recvData = packet.getData();
			byte[] data = new byte[packet.getLength()];
			for (int i = 0; i < data.length; i++) {
				data[i] = recvData[i];
			}

			System.out.println("receive: " + ip + "," + port + "," + data
					+ "(" + data.length + ")");

			String dataInfo = ip + "," + port;
			UdpManager.getInstace().setCacheData(data);

			Extension.EVENT("UDP_RECEIVE_MESSAGE", dataInfo);

		} catch (Exception e) {

			// 这里需要注意，当socket没有接收到数据，或者接收超时会一直触发这个接收方法

			Extension.ERROR(e.getMessage());

			e.printStackTrace();

		}

		// Covers a stop request that arrived during this receive: the socket is closed here, and
		// run's loop then ends because the flag is false.
		if (!_isRunning && socket != null) {
			socket.close();
			socket = null;
		}

	}
}
