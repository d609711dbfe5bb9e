// Part of the stand-in shop server (ShopServer): the api.php methods of orders, confirm and submit, pay (billing stand-in: unpaid), bank card, after-sales, order reviews.
package com.veltanix.youde.server;

final class OrderMethods {

    static void register(ShopServer s) {
    }
}
