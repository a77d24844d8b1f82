/* Stand-in for the Lancet AOP library's me.ele.lancet.base.Origin (not served by Maven Central). Lancet
 * rewrites the target's bytecode at build time so that call() runs the original method; without that
 * build step no hook is woven, so call() has no original to run and gives null. */
package me.ele.lancet.base;

public final class Origin {
    private Origin() {
    }

    public static Object call() {
        return null;
    }

}
