// Stand-in for the licence client and server, which no registry serves: it always refuses.
package com.android.vending.licensing;

import android.content.Context;

public class LicenseChecker
{
	public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey)
	{
	}

	public void checkAccess(LicenseCheckerCallback callback)
	{
		// Always refuses at once, without asking the licensing service. The library contacts that
		// service unless its policy already allows access.
		callback.dontAllow();
	}

	public void onDestroy()
	{
	}
}
