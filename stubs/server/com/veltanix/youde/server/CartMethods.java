// Part of the stand-in shop server (ShopServer): the api.php methods of the cart (rows, checks, numbers, offers, gifts, collect-bills), addresses and the region tree.
package com.veltanix.youde.server;

final class CartMethods {

    static void register(ShopServer s) {
    }
}
