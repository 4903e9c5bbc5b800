// Stand-in for the ad SDK's ad error (the real SDK is not served): only logged by toString().
package com.anythink.core.api;

public class AdError {
}
