// Stand-in for com.zentaria.util.usermanager.UserManagerFactory (generated skeleton)
package com.zentaria.util.usermanager;


public class UserManagerFactory {
    public static UserManager getUserManager() { return null; }
}
