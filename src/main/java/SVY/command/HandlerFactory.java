/*
 * Looks up a command name in the svyCommand resource bundle to get a handler class name, then
 * builds that class reflectively through its constructor taking the calling servlet. One shared
 * factory is created eagerly.
 */
package SVY.command;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServlet;

public class HandlerFactory {

    private static HandlerFactory instance = new HandlerFactory();
    private ResourceBundle resource = ResourceBundle.getBundle("svyCommand");

    private HandlerFactory() {}

    public static HandlerFactory getInstance() {
        return instance;
    }

    public Handler getHandler(String name, HttpServlet invoker) {
        try {
            String className = resource.getString(name);
            Class clazz = Class.forName(className);
            return (Handler)clazz.getConstructor(HttpServlet.class).newInstance(invoker);
        } catch (Exception e) {
            // Any failure, such as an unknown key, a missing class or an absent constructor, is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
