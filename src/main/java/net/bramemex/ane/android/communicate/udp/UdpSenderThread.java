/*
 * A one-shot sender thread. The constructor opens an unbound socket with broadcast enabled. send
 * or sendBoardcast records the target, and run sends one packet and closes the socket. The setup
 * call must come before start. If neither is called, _sendType stays 0 and run only closes the
 * socket.
 */
package net.bramemex.ane.android.communicate.udp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import net.bramemex.ane.android.communicate.Extension;

public class UdpSenderThread extends Thread{
	
	private DatagramSocket socket;
	
	/** 0:未指定,1:send,2:send boardcast) */
	private Integer _sendType=0;
	private String _address;
	private Integer _port;
	private byte[] _data;
	
	public UdpSenderThread(){
		super();
		try {
			socket=new DatagramSocket();
			socket.setBroadcast(true);
		} catch (Exception e) {
			e.printStackTrace();
			Extension.ERROR(e.getMessage());
		}
	}
	
	public void send(String ip,int port,byte[] data){
		_sendType=1;
		_address=ip;
		_port = port;
		_data = data;
	}
	
	public void sendBoardcast(int port,byte[] data){
		_sendType=2;
		// The address is read during setup, so a later change to broadcastAddress does not affect
		// this thread.
		_address=UdpManager.getInstace().broadcastAddress;
		_port=port;
		_data=data;
	}
	
	private void log(String txt){
		Extension.LOG(txt);
	}

	@Override
	public void run(){
		if(_sendType==1){
			log("send udp bytes:" + _data + "(" + _data.length + ") to " + _address + ":" + _port);
			try {
				DatagramPacket packet = new DatagramPacket(_data, _data.length,InetAddress.getByName(_address), _port);
				socket.send(packet);
			} catch (Exception e) {
				e.printStackTrace();
				Extension.ERROR(e.getMessage());
			}
		}
		
		if(_sendType==2){
			log("send udp boardcast: " + _data + " to port:" + _port);
			try {
				// Limited broadcast address by default; the packet reaches only the local network segment.
				DatagramPacket packet = new DatagramPacket(_data, _data.length,InetAddress.getByName(_address), _port);
				socket.send(packet);
			} catch (Exception e) {
				e.printStackTrace();
				Extension.ERROR(e.getMessage());
			}
		}
		// The socket closes whether or not sending failed. It is null only if the constructor
		// failed to open it.
		if(socket!=null){
			socket.close();
		}
	}
}
