// Stand-in for com.zentaria.util.usermanager.UserManagerFactory: the user manager of this client
package com.zentaria.util.usermanager;

public class UserManagerFactory {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getUserManager() {
        return INSTANCE;
    }
}
