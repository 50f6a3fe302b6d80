// Stand-in for com.zentaria.util.usermanager.UserManager (generated skeleton)
package com.zentaria.util.usermanager;

import java.util.List;

public class UserManager {
    public char[] getPassword(String a0) { return null; }
    public List<Object> getUserNames() { return null; }
}
