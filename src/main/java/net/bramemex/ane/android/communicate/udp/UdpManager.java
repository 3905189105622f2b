/*
 * A lazily created singleton that tracks one receive thread and the last received payload. It
 * starts a new sender thread for every outgoing packet. The public settings are copied into each
 * new receiver or sender when it is created.
 */
package net.bramemex.ane.android.communicate.udp;

public class UdpManager {
	private static UdpManager _instance=null;
	
	public int receiveBufferLength = 1024;
	public int receiveTimeoutSec = 5;
	public String broadcastAddress = "255.255.255.255";
	
	private int _port;
	private byte[] _cacheData;
	private UdpReceiveThread _udpReceiver;
	
	public static UdpManager getInstace(){
		if(_instance==null){_instance=new UdpManager();}
		return _instance;
	}
	
	/**
	 * Each received packet overwrites this, so only the latest payload is kept until it is read or
	 * cleared.
	 */
	public void setCacheData(byte[] data){
		_cacheData=data;
	}
	
	public byte[] getCacheData(){
		return _cacheData;
	}
	
	public void clearCacheData(){
		_cacheData=null;
	}
	
	public void listen(int port){
		// A new receiver is created only when none exists, the old one has ended, or the port
		// differs. Repeat calls with the same port while it runs do nothing.
		if(_udpReceiver==null || !_udpReceiver.isAlive() || _port!=port){
			// The previous socket is closed first so the same port can be bound again by the new
			// thread.
			unListen();

			_port = port;
			_udpReceiver = new UdpReceiveThread(_port);
			_udpReceiver.bufferLength = receiveBufferLength;
			_udpReceiver.timeoutSec = receiveTimeoutSec;
			_udpReceiver.start();
		}
	}
	
	public void unListen(){
		if(_udpReceiver!=null){
			_udpReceiver.stopReceive();
			_udpReceiver=null;
		}
	}
	
	public void dispose(){
		unListen();
	}
	
	public void send(String ip,int port,byte[] data){
		// Each send uses its own thread and socket, so calls return at once and packets are not
		// ordered relative to each other.
		UdpSenderThread thread=new UdpSenderThread();
		thread.send(ip, port, data);
		thread.start();
	}
	
	public void sendBoardcast(int port,byte[] data){
		UdpSenderThread thread=new UdpSenderThread();
		thread.sendBoardcast(port, data);
		thread.start();
	}
}
