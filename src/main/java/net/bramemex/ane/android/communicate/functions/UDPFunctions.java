/*
 * Native functions for the UDP bridge. Each is a thin adapter that reads FREObject arguments and
 * forwards them to the UdpManager singleton. ByteArray arguments are copied into plain Java arrays
 * and released before sending starts, so the sender threads never touch ActionScript memory. Most
 * handlers catch every exception, report it through Extension.LOG and return null. GetCacheData is
 * the only one that returns a value.
 */
package net.bramemex.ane.android.communicate.functions;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.nio.ByteBuffer;

import net.bramemex.ane.android.communicate.Extension;
import net.bramemex.ane.android.communicate.udp.UdpManager;

public class UDPFunctions {
	/**
	 * Listen:开启监听
	 */
	public static class Listen implements FREFunction{
		@Override
		public FREObject call(FREContext context, FREObject[] args) {
			try {
				// args[0] is the port. A missing or non-numeric argument throws and is reported
				// through LOG, not to the caller.
				int port=args[0].getAsInt();
				
				UdpManager.getInstace().listen(port);
				
			} catch (Exception e) {
				e.printStackTrace();
				Extension.LOG("UDPFunctions.listen::Error::"+e.getMessage());
			}
			return null;
		}
	}
	
	/**
	 * UnListen:暂停监听
	 */
	public static class UnListen implements FREFunction{
		@Override
		public FREObject call(FREContext context, FREObject[] args) {
			// This handler has no try block, so an exception from unListen reaches the runtime.
			UdpManager.getInstace().unListen();
			return null;
		}
	}
	
	/**
	 * Send:发送数据
	 */
	public static class Send implements FREFunction{
		@Override
		public FREObject call(FREContext context, FREObject[] args) {
			try {
				String ip=args[0].getAsString();
				int port=args[1].getAsInt();
				// The third argument must be an ActionScript ByteArray; any other type fails the
				// cast and is logged.
				FREByteArray ba=(FREByteArray)args[2];
				
				ba.acquire();
				ByteBuffer buf=ba.getBytes();
				
				// The long length is narrowed to int, and buf.get fills the whole array from
				// position 0. For example, a 4-byte ByteArray becomes byte[4].
				byte[] data=new byte[(int) ba.getLength()];
				buf.get(data);
				
				// Release comes before send, so UdpManager gets an independent Java copy of the
				// bytes.
				ba.release();
				
				UdpManager.getInstace().send(ip, port, data);
				
			} catch (Exception e) {
				e.printStackTrace();
				Extension.LOG("UDPFunctions.send::Error::"+e.getMessage());
			}
			return null;
		}
	}
	
	/**
	 * SendBoardcast:发送广播
	 */
	public static class SendBoardcast implements FREFunction{
		@Override
		public FREObject call(FREContext context, FREObject[] args) {
			try {
				int port=args[0].getAsInt();
				// args[0] is the target port and args[1] the ByteArray. The destination address
				// comes from UdpManager.broadcastAddress.
				FREByteArray ba=(FREByteArray)args[1];
				
				ba.acquire();
				ByteBuffer buf=ba.getBytes();
				
				byte[] data=new byte[(int) ba.getLength()];
				buf.get(data);
				
				ba.release();
				
				UdpManager.getInstace().sendBoardcast(port, data);
			} catch (Exception e) {
				e.printStackTrace();
				Extension.LOG("UDPFunctions.SendBoardcast::Error::"+e.getMessage());
			}
			return null;
		}
	}
	
	/**
	 * Dispose:关闭监听，重置
	 */
	public static class Dispose implements FREFunction{
		@Override
		public FREObject call(FREContext context, FREObject[] args) {
			try {
				UdpManager.getInstace().dispose();
			} catch (Exception e) {
				e.printStackTrace();
				Extension.LOG("UDPFunctions.dispose::Error::"+e.getMessage());
			}
			return null;
		}
	}
	
	/**
	 * GetCacheData:获取缓存数据
	 */
	public static class GetCacheData implements FREFunction{
		@Override
		public FREObject call(FREContext context, FREObject[] args) {
			FREByteArray bytes=null;
			try {
				// This is null when nothing has been received or after ClearCacheData. data.length
				// then throws and the handler returns null.
				byte[] data=UdpManager.getInstace().getCacheData();
				
				bytes=FREByteArray.newByteArray();
				// The length is set before acquire so getBytes returns a buffer that can hold all
				// of data.
				bytes.setProperty("length", FREObject.newObject(data.length));
				bytes.acquire();
				
				ByteBuffer buf=bytes.getBytes();
				buf.put(data);
				
				bytes.release();
			} catch (Exception e) {
				e.printStackTrace();
				Extension.LOG("UDPFunctions.GetCacheData::Error::"+e.getMessage());
				// Resets bytes so that a partly built array is not returned after a failure.
				bytes=null;
			}
			
			return bytes;
		}
	}
	
	/**
	 * ClearCacheData:清除缓存数据
	 */
	public static class ClearCacheData implements FREFunction{
		@Override
		public FREObject call(FREContext context, FREObject[] args) {
			try {
				UdpManager.getInstace().clearCacheData();
			} catch (Exception e) {
				e.printStackTrace();
				Extension.LOG("UDPFunctions.ClearCacheData::Error::"+e.getMessage());
			}
			return null;
		}
	}
	
	/**
	 * SetReceiveBufferLength:设置接收数据缓存长度
	 */
	public static class SetReceiveBufferLength implements FREFunction{
		@Override
		public FREObject call(FREContext context, FREObject[] args) {
			try {
				// listen copies this value into a receiver thread only when it creates one. A
				// receiver that is already running keeps its old buffer length.
				UdpManager.getInstace().receiveBufferLength=args[0].getAsInt();
			} catch (Exception e) {
				e.printStackTrace();
				Extension.LOG("UDPFunctions.SetReceiveBufferLength::Error::"+e.getMessage());
			}
			return null;
		}
	}
	
	/**
	 * SetReceiveTimeout:设置socket接收超时时间
	 */
	public static class SetReceiveTimeout implements FREFunction{
		@Override
		public FREObject call(FREContext context, FREObject[] args) {
			try {
				// The value is in seconds; the receiver multiplies it by 1000. Like the buffer
				// length, it applies only to a receiver thread created later.
				UdpManager.getInstace().receiveTimeoutSec=args[0].getAsInt();
			} catch (Exception e) {
				e.printStackTrace();
				Extension.LOG("UDPFunctions.SetReceiveTimeout::Error::"+e.getMessage());
			}
			return null;
		}
	}
}
