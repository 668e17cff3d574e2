package SVY.command;

import java.util.ResourceBundle;

public class HandlerFactory {

    private static HandlerFactory instance = new HandlerFactory();
    private ResourceBundle resource = ResourceBundle.getBundle("svyCommand");

    private HandlerFactory() {}

    public static HandlerFactory getInstance() {
        return instance;
    }

    public Handler getHandler(String name) {
        try {
            String className = resource.getString(name);
            Class clazz = Class.forName(className);
            return (Handler)clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
