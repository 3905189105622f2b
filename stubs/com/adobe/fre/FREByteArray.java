package com.adobe.fre;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Stand-in for the AIR runtime's Java API: an ActionScript ByteArray. Its "length" property sizes
 * it; its bytes are reachable between acquire and release.
 */
public class FREByteArray extends FREObject {
	private byte[] bytes = new byte[0];
	private ByteBuffer buffer;

	protected FREByteArray() {
		super(null);
	}

	public static FREByteArray newByteArray() {
		return new FREByteArray();
	}

	@Override
	public void setProperty(String name, FREObject propertyValue) {
		if ("length".equals(name)) {
			bytes = Arrays.copyOf(bytes, propertyValue.getAsInt());
		}
		super.setProperty(name, propertyValue);
	}

	public void acquire() {
		buffer = ByteBuffer.wrap(bytes);
	}

	public ByteBuffer getBytes() {
		if (buffer == null) {
			throw new IllegalStateException("ByteArray not acquired");
		}
		return buffer;
	}

	public long getLength() {
		return bytes.length;
	}

	public void release() {
		buffer = null;
	}
}
