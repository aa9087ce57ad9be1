package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment: the framework Fragment, whose lifecycle, menu and
 * result callbacks subclasses override.
 */
public class Fragment extends android.app.Fragment
{
}
