/*
 * Holds a school's package sales in two parts: per-package purchase totals, and one page of
 * individual orders together with the overall order count. Each order links the buying user, the
 * child and the package. Orders report view type 0 for a typed list.
 */
package com.garrolia.library.entries.monitor;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.util.List;

/**
 * Camera-package sales of a school: the packages with how many bought each ("combos"), and one page
 * of orders ("orders": {"items":[…],"totalItems":n}).
 */
public class MonitorBuyListModle {
    /**
     * One entry per package; buyCount is a plain int, so a package with no buyers shows 0.
     */
    private List<CombosBean> combos;
    private OrdersBean orders;

    public List<CombosBean> getCombos() {
        return combos;
    }

    /**
     * Holds a single page of orders, not the full history.
     */
    public OrdersBean getOrders() {
        return orders;
    }

    public static class CombosBean {
        private int id;
        private String name;
        private int buyCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getBuyCount() {
            return buyCount;
        }
    }

    /**
     * items is one page while totalItems counts every order. For example, with totalItems 45 and
     * 20 items loaded, 25 orders are still on later pages.
     */
    public static class OrdersBean {
        private List<ItemsBean> items;
        private int totalItems;

        public List<ItemsBean> getItems() {
            return items;
        }

        public int getTotalItems() {
            return totalItems;
        }

        /** An order: who bought which package for which child, and when. */
        public static class ItemsBean implements ViewTypeItem {
            private int id;
            /**
             * Kept as the server's string, with no parsing done here.
             */
            private String creationTime;
            private UserBean user;
            private ChildBean child;
            private ComboBean combo;

            @Override
            public int getItemType() {
                // All orders share view type 0.
                return 0;
            }

            public int getId() {
                return id;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public UserBean getUser() {
                return user;
            }

            public ChildBean getChild() {
                return child;
            }

            public ComboBean getCombo() {
                return combo;
            }

            /**
             * The buying user, identified by id and mobile number.
             */
            public static class UserBean {
                private int id;
                private String mobile;

                public int getId() {
                    return id;
                }

                public String getMobile() {
                    return mobile;
                }
            }

            /**
             * The child the package was bought for.
             */
            public static class ChildBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * The package bought. Only its id and name are carried, not a price.
             */
            public static class ComboBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
