/*
 * Declares an empty package-private class with no members.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

class SourceAdaptedSinkClosure {}
