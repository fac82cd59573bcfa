// Stand-in for the PIN library's keypad keys, which no registry serves: written from this app's calls.
package com.github.omadahealth.lollipin.lib.enums;

/**
 * The keys of the PIN keypad: the ten digits and clear.
 */
public enum KeyboardButtonEnum {
    BUTTON_0, BUTTON_1, BUTTON_2, BUTTON_3, BUTTON_4, BUTTON_5, BUTTON_6, BUTTON_7, BUTTON_8, BUTTON_9,
    BUTTON_CLEAR;

    /**
     * The digit of a digit key; -1, which no digit has, for clear.
     */
    public int getButtonValue() {
        return this == BUTTON_CLEAR ? -1 : ordinal();
    }
}
