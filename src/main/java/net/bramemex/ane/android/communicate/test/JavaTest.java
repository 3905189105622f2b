/*
 * Manual loopback check: listens on port 6666, then sends a four-byte packet to itself once a
 * second, forever.
 */
package net.bramemex.ane.android.communicate.test;

import net.bramemex.ane.android.communicate.udp.UdpManager;

public class JavaTest {
	public static void main(String[] args) {
		UdpManager.getInstace().listen(6666);
		while(true){
			UdpManager.getInstace().send("localhost", 6666, new byte[]{1,11,22,33});
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
