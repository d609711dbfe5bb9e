// Replacement for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions library). The app names
// it only as the return type of getRxPermissions(), which every screen answers with null; it never
// creates one or calls a member, so the type is all that is needed.
package com.tbruyelle.rxpermissions2;

public class RxPermissions {
}
