// Stand-in for the licence client, which no registry serves.
package com.android.vending.licensing;

public interface LicenseCheckerCallback
{
	void allow();

	void dontAllow();

	void applicationError(ApplicationErrorCode errorCode);

	/**
	 * Has no constants, unlike the library's enum, which lists error codes such as
	 * INVALID_PUBLIC_KEY.
	 */
	enum ApplicationErrorCode
	{
	}
}
