package com.adobe.fre;

import android.app.Activity;

import java.nio.ByteBuffer;

/** Plays AIR's part for the tests and the example: starts a context, calls its functions by key, reads what comes back. */
public class AirHost {
	/**
	 * Initializes the extension, makes a context and hands it the Activity, which may be null, as
	 * in UdpExtensionTest.
	 */
	public static FREContext start(FREExtension extension, Activity activity) {
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		return context;
	}

	/** Passes Strings, ints and booleans as ActionScript values and byte arrays as ByteArrays. */
	public static FREObject call(FREContext context, String key, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			// Anything else is cast to byte[]: null then fails in byteArray, and other types throw
			// ClassCastException.
			objects[i] = arg instanceof String ? FREObject.newObject((String) arg)
					: arg instanceof Integer ? FREObject.newObject((Integer) arg)
					: arg instanceof Boolean ? FREObject.newObject((Boolean) arg) : byteArray((byte[]) arg);
		}
		// An unregistered key gives null from the map, so this throws NullPointerException.
		return context.getFunctions().get(key).call(context, objects);
	}

	public static FREByteArray byteArray(byte[] data) {
		FREByteArray bytes = FREByteArray.newByteArray();
		// The length goes first: acquire wraps the array at that size, so put must fit within it.
		bytes.setProperty("length", FREObject.newObject(data.length));
		bytes.acquire();
		bytes.getBytes().put(data);
		bytes.release();
		return bytes;
	}

	public static byte[] bytes(FREObject object) {
		// Null passes through, so a function that returns nothing can be asserted null.
		if (object == null) {
			return null;
		}
		FREByteArray bytes = (FREByteArray) object;
		bytes.acquire();
		byte[] data = new byte[(int) bytes.getLength()];
		ByteBuffer buffer = bytes.getBytes();
		buffer.get(data);
		bytes.release();
		return data;
	}

	/** The first status event of that code whose level starts with the prefix, waiting up to ms for it; null if none came. */
	public static String[] await(FREContext context, String code, String prefix, long ms) throws InterruptedException {
		long deadline = System.currentTimeMillis() + ms;
		do {
			for (String[] event : context.events) {
				if (event[0].equals(code) && event[1].startsWith(prefix)) {
					return event;
				}
			}
			// With ms 0 the list is scanned once without pausing, since the deadline has already
			// passed; otherwise it rescans every 20 ms.
			Thread.sleep(ms > 0 ? 20 : 0);
		} while (System.currentTimeMillis() < deadline);
		return null;
	}
}
