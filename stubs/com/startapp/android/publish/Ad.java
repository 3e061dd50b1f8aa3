// Stand-in for the StartApp SDK: an ad handed to AdDisplayListener.
package com.startapp.android.publish;

public class Ad {
}
