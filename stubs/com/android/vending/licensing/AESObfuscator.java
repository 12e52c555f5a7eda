// Stand-in for the licence client, which no registry serves.
package com.android.vending.licensing;

public class AESObfuscator
{
	/**
	 * Ignores its arguments; the library derives an AES key from them.
	 */
	public AESObfuscator(byte[] salt, String packageName, String deviceId)
	{
	}
}
