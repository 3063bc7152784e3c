/* Stand-in for types of the vivo ad SDK (an AAR no public registry serves); the app only passes them along. */
package com.vivo.google.android.exoplayer3;

public class Format {
}
