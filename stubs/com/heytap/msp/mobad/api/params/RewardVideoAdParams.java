// Stand-in for the OPPO ad SDK's rewarded video parameters.
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams
{
	public static class Builder
	{
		public Builder setFetchTimeout(long timeout) { return this; }

		public RewardVideoAdParams build() { return new RewardVideoAdParams(); }
	}
}
