/*
 * Extension context for the UDP bridge. It maps function names to the UDPFunctions handlers. It
 * can also push a byte array to ActionScript by setting it as the context's ActionScript data.
 */
package net.bramemex.ane.android.communicate;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import net.bramemex.ane.android.communicate.functions.UDPFunctions;

public class ANEContext extends FREContext {
	@Override
	public void dispose() {
		
	}
	
	/**
	 * Copies data into a new ActionScript ByteArray and attaches it. A null array throws at
	 * data.length inside the try, and the error is only printed.
	 */
	public void setASData(byte[] data){
		System.out.print("setASData::"+data);
		try {
			FREByteArray bytes=FREByteArray.newByteArray();
			// The length is set before acquire so the buffer from getBytes is big enough for put.
			// getBytes is valid only between acquire and release.
			bytes.setProperty("length", FREObject.newObject(data.length));
			bytes.acquire();
			
			ByteBuffer buf=bytes.getBytes();
			buf.put(data);
			
			bytes.release();
			
			System.out.print("bytes::"+bytes);
			setActionScriptData(bytes);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// These names are the strings the ActionScript side must call. Each one maps to a
		// stateless handler that forwards to UdpManager.
		Map<String,FREFunction> functionMap=new HashMap<String,FREFunction>();
		
		functionMap.put("udpListen", new UDPFunctions.Listen());
		functionMap.put("udpUnListen", new UDPFunctions.UnListen());
		functionMap.put("udpSend", new UDPFunctions.Send());
		functionMap.put("udpSendBoardcast", new UDPFunctions.SendBoardcast());
		functionMap.put("udpDispose", new UDPFunctions.Dispose());
		functionMap.put("getUdpCacheData", new UDPFunctions.GetCacheData());
		functionMap.put("clearUdpCacheData", new UDPFunctions.ClearCacheData());
		
		functionMap.put("setUdpReceiveBufferLength", new UDPFunctions.SetReceiveBufferLength());
		functionMap.put("setUdpReceiveTimeout", new UDPFunctions.SetReceiveTimeout());
		return functionMap;
	}
}
