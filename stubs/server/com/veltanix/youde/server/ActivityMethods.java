// Part of the stand-in shop server (ShopServer): the api.php methods of promotions: seckill, presale, price-drop, cycle, full giveaway, gift bags, articles, treasure hunt, team buy.
package com.veltanix.youde.server;

final class ActivityMethods {

    static void register(ShopServer s) {
    }
}
