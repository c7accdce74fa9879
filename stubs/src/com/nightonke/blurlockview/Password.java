// Stand-in for blurlockview's Password enum, written from its caller (PinInputFragment.kt passes
// Password.NUMBER to BlurLockView.setType): the kind of password a lock view takes.
package com.nightonke.blurlockview;

public enum Password {
    NUMBER
}
