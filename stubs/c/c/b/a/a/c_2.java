// Stand-in for the ad service's ad listener: no ad is ever served, so B() is never called.
package c.c.b.a.a;

public abstract class c_2 {

    /** Called when an ad has loaded. */
    public abstract void B();
}
