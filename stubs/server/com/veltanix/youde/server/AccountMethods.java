// Part of the stand-in shop server (ShopServer): the api.php methods of sign-in and the account: login, SMS codes, password, phone, nickname, avatar.
package com.veltanix.youde.server;

final class AccountMethods {

    static void register(ShopServer s) {
    }
}
