// Stand-in for the Lelink cast SDK (com.hpplay.sdk.source, not served by Maven Central): only the members the app calls.
package com.hpplay.sdk.source.bean;

/** One cast session as the player callbacks report it. */
public class CastBean {
}
