package unnamed;

/** The request's path ({@code f}). */
public class dis extends dgk {
    public String f;
}
