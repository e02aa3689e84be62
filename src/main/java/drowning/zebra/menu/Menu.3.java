package drowning.zebra.menu;

import drowning.zebra.bricks.Bricks;
import javax.microedition.khronos.opengles.GL10;

/**
 * Menu drawing helpers. Every method draws through Bricks.glmain with the shared Bricks vertex and
 * texture-coordinate buffers, so those must be set before any call.
 */
public class Menu {

    /**
     * Indexed by texture number. 21, 39 and 47 are the font atlases used by dibujaTexto1/2/3, and
     * 30 + mundo are the orb sheets.
     */
    public static ArrayListCache texturasmenu;
    /**
     * Shared result of getCoordenadasTexto(int). It must be allocated with at least 3 entries
     * before that call. It is overwritten on every call, so read it before calling again.
     */
    static int[] retgct;


    /**
     * Draws a whole texture. It does not write buffertexturedch, so it relies on dibujaSpriteT
     * having put the default full-texture coordinates back.
     */
    static void dibujaSpriteMALO(float x, float y, float w, float h, int numtext) {
        Bricks.glmain.glEnable(GL10.GL_TEXTURE_2D); // Enable Texture Mapping
        // Fragments with alpha at or below 0.3 are dropped. Blending below handles the softer
        // edges that remain.
        Bricks.glmain.glAlphaFunc(GL10.GL_GREATER, 0.3f);
        Bricks.glmain.glEnable(GL10.GL_ALPHA_TEST);

        Bricks.glmain.glEnable(GL10.GL_BLEND);
        Bricks.glmain.glBlendFunc(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE_MINUS_SRC_ALPHA);// Seleccionamos GL_BLEND
        // ( Transparencia )
        Bricks.glmain.glMatrixMode(GL10.GL_MODELVIEW);
        // Each sprite resets the modelview, so x and y are not affected by any earlier draw.
        Bricks.glmain.glLoadIdentity();
        Bricks.glmain.glTranslatef(x, y, 0);
        Bricks.glmain.glScalef(w, h, 1);


        Bricks.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        Bricks.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        Bricks.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Bricks.buffervertex);
        Bricks.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Bricks.buffertexturedch);
        Bricks.glmain.glBindTexture(GL10.GL_TEXTURE_2D, texturasmenu.get(numtext).texture[0]);
        // The buffertexturedch coordinates must cover every vertex drawn here, which is
        // vertex_xyz.length / 3.
        Bricks.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Bricks.vertex_xyz.length / 3);

        Bricks.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        Bricks.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    }



    /**
     * Returns {x px, y px, width} in the 512x512 font atlas. Cells are 64 px, because the 16-unit
     * grid values are multiplied by 4. Callers pass one upper-case character. Any character not
     * listed falls to cell (0,0), the 'A' cell, with width 64. Characters that are placed but have
     * no width rule, such as M, W, ',' or '-', keep width 64.
     */
    static int[] getCoordenadasTexto(String caracter) {
        int xa = 0;
        int ya = 0;
        int ancho = 64;
        int[] ret = new int[3];
        if (caracter.equals("0"))
            ancho = 56;
        if (caracter.equals("#"))
            ancho = 58;
        if (caracter.equals("/"))
            ancho = 49;
        if (caracter.equals("*"))
            ancho = 61;
        if (caracter.equals(":"))
            ancho = 28;
        if (caracter.equals("A") || caracter.equals("P"))
            ancho = 52;
        if (caracter.equals("B")|| caracter.equals("F")|| caracter.equals("U")|| caracter.equals("Z")|| caracter.equals("3"))
            ancho = 49;
        if (caracter.equals("C"))
            ancho = 43;
        if (caracter.equals("D") || caracter.equals("7"))
            ancho = 47;
        if (caracter.equals("E")|| caracter.equals("G")|| caracter.equals("H")|| caracter.equals("K")|| caracter.equals("R")|| caracter.equals("6"))
            ancho = 50;
        if (caracter.equals("I"))
            ancho = 28;
        if (caracter.equals("J") || caracter.equals("S"))
            ancho = 41;

        if (caracter.equals("L"))
            ancho = 37;
        if (caracter.equals("N")
                || caracter.equals("T")|| caracter.equals("Y"))
            ancho = 48;
        if (caracter.equals("O")|| caracter.equals("X"))
            ancho = 56;
        if (caracter.equals("Q")|| caracter.equals("4")|| caracter.equals("9"))
            ancho = 51;
        if (caracter.equals("V"))
            ancho = 44;
        if (caracter.equals("?")|| caracter.equals("2"))
            ancho = 42;
        if (caracter.equals("1"))
            ancho = 25;
        if (caracter.equals("5"))
            ancho = 40;
        if (caracter.equals("8"))
            ancho = 54;
        if (caracter.equals(" "))
            ancho = 24;
        if (caracter.equals("$") || caracter.equals("%"))
            ancho = 48;
        if (caracter.equals("{") || caracter.equals("}") || caracter.equals("[") || caracter.equals("]")|| caracter.equals("<")|| caracter.equals(">"))
            ancho = 64;
        ret[2] = ancho;

        if (caracter.equals("A") || caracter.equals("B") || caracter.equals("C")
                || caracter.equals("D") || caracter.equals("E") || caracter.equals("F")
                || caracter.equals("G") || caracter.equals("H"))
            ya = 0;

        if (caracter.equals("I") || caracter.equals("J") || caracter.equals("K")
                || caracter.equals("L") || caracter.equals("M") || caracter.equals("N")
                || caracter.equals("O") || caracter.equals("P"))
            ya = 16;

        if (caracter.equals("Q") || caracter.equals("R") || caracter.equals("S")
                || caracter.equals("T") || caracter.equals("U") || caracter.equals("V")
                || caracter.equals("W")|| caracter.equals("X"))
            ya = 32;
        if (caracter.equals("Y")|| caracter.equals("Z")|| caracter.equals("?"))
            ya = 48;

        if (caracter.equals("0") || caracter.equals("1") || caracter.equals("2")
                || caracter.equals("3") || caracter.equals("4") || caracter.equals("5")
                || caracter.equals("6") || caracter.equals("7"))
            ya = 64;
        if (caracter.equals("8") || caracter.equals("9") || caracter.equals(" ")
                || caracter.equals("%") || caracter.equals(",") || caracter.equals(".")
                || caracter.equals("-"))
            ya = 80;
        if (caracter.equals("$")|| caracter.equals("@")|| caracter.equals("(")|| caracter.equals(")")|| caracter.equals("="))
            ya = 48;
        if (caracter.equals("#")|| caracter.equals("/")|| caracter.equals(":")|| caracter.equals("*"))
            ya = 96;
        if (caracter.equals("{") || caracter.equals("}") || caracter.equals("[") || caracter.equals("]")|| caracter.equals("<")|| caracter.equals(">"))
            ya = 112;

        // Example: 'Z' has ya = 48, giving 192 px, and xa = 16, giving 64 px. Its width is 49, so
        // it samples x from 64 px to 112 px.
        ret[1] = ya * 4;
        //COORDS x
        if (caracter.equals("{") || caracter.equals("A") || caracter.equals("I")
                || caracter.equals("Q") || caracter.equals("Y") || caracter.equals("0") || caracter.equals("8"))
            xa = 0;
        if (caracter.equals("}") || caracter.equals("B") || caracter.equals("J")
                || caracter.equals("R")         || caracter.equals("Z") || caracter.equals("1") || caracter.equals("9"))
            xa = 16;
        if (caracter.equals("[") || caracter.equals("C") || caracter.equals("K")
                || caracter.equals("S") || caracter.equals("2") || caracter.equals("?")         || caracter.equals("#"))
            xa = 32;
        if (caracter.equals("]") || caracter.equals("D") || caracter.equals("L")
                || caracter.equals("T") || caracter.equals("3") || caracter.equals("=")
                || caracter.equals("-")|| caracter.equals("/"))
            xa = 48;
        if (caracter.equals(">") || caracter.equals("E") || caracter.equals("M")
                || caracter.equals("U") || caracter.equals("4") || caracter.equals("(") || caracter.equals(",") || caracter.equals(":"))
            xa = 64;
        if (caracter.equals("<") || caracter.equals("F") || caracter.equals("N")
                || caracter.equals("V") || caracter.equals("5") || caracter.equals(")") || caracter.equals(".") || caracter.equals("*"))
            xa = 80;
        if (caracter.equals("G") || caracter.equals("O")
                || caracter.equals("W") || caracter.equals("6") || caracter.equals("@") || caracter.equals(" "))
            xa = 96;
        if (caracter.equals("H") || caracter.equals("P")
                || caracter.equals("X") || caracter.equals("7") || caracter.equals("$") || caracter.equals("%"))
            xa = 112;
        ret[0] = xa * 4;
        return ret;
    }

    /**
     * Same lookup keyed by the code in Bricks.cadeint[i], with no String. Codes 0-9 give the digit
     * cells and widths, 10 the space cell, 11 the '@' cell, 12 the '%' cell and 13 the '$' cell.
     * Any other code falls to cell (0,0) with width 64.
     */
    static int[] getCoordenadasTexto(int i) {
        int xa = 0;
        int ya = 0;
        int ancho = 64;
        if (Bricks.cadeint[i] == 0)
            ancho = 56;
        if (Bricks.cadeint[i] == 3)
            ancho = 49;
        if (Bricks.cadeint[i] == 7)
            ancho = 47;
        if (Bricks.cadeint[i] == 6)
            ancho = 50;
        if (Bricks.cadeint[i] == 4 || Bricks.cadeint[i] == 9)
            ancho = 51;
        if (Bricks.cadeint[i] == 2)
            ancho = 42;
        if (Bricks.cadeint[i] == 1)
            ancho = 25;
        if (Bricks.cadeint[i] == 5)
            ancho = 40;
        if (Bricks.cadeint[i] == 8)
            ancho = 54;
        if (Bricks.cadeint[i] == 10)
            ancho = 24;
        if (Bricks.cadeint[i] == 12 || Bricks.cadeint[i] == 13)
            ancho = 48;
        retgct[2] = ancho;

        if (Bricks.cadeint[i] >= 0 && Bricks.cadeint[i]<= 7)
            ya = 64;
        if (Bricks.cadeint[i] >= 8 && Bricks.cadeint[i]<= 10|| Bricks.cadeint[i]== 12)
            ya = 80;
        if (Bricks.cadeint[i] == 11|| Bricks.cadeint[i] == 13)
            ya = 48;
        retgct[1] = ya * 4;

        if (Bricks.cadeint[i] == 0 || Bricks.cadeint[i] == 8)
            xa = 0;
        if (Bricks.cadeint[i] == 1 || Bricks.cadeint[i] == 9)
            xa = 16;
        if (Bricks.cadeint[i] == 2)
            xa = 32;
        if (Bricks.cadeint[i] == 3)
            xa = 48;
        if (Bricks.cadeint[i] == 4)
            xa = 64;
        if (Bricks.cadeint[i] == 5)
            xa = 80;
        if (Bricks.cadeint[i] == 6 || Bricks.cadeint[i] == 10|| Bricks.cadeint[i] == 11)
            xa = 96;
        if (Bricks.cadeint[i] == 7 || Bricks.cadeint[i] == 12|| Bricks.cadeint[i] == 13)
            xa = 112;
        retgct[0] = xa * 4;
        return retgct;
    }

    static void dibujaTextoDerecha(float x, float y, String texto) {

        String s = texto.toUpperCase();
        int tot = 0;
        for (int i = 0; i < s.length(); i++) {
            int ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2]
                    / 2;
            tot += ancho2;

        }
        dibujaTexto1(x, y, s, 21);
        // fuente 1
    }

    /**
     * Shifts the text left by its width at this size, so the text ends at x. Example at tam 13:
     * tot is scaled by 13/28. For "10", tot = 12 + 28 = 40, so the shift is 40 / (28/13) ≈ 18.6 *
     * ratiow.
     */
    static void dibujaTextoIzquierda(float x, float y, String texto) {

        String s = texto.toUpperCase();
        int tot = 0;
        for (int i = 0; i < s.length(); i++) {
            int ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2]
                    / 2;
            tot += ancho2;

        }
        int tam = 13;
        // fuente 1
        dibujaTexto1(x - tot / (28f / tam) * Bricks.ratiow, y, s, tam);
    }

    public static void dibujaTextoIzquierdaGrande(float x, float y, String texto) {

        String s = texto.toUpperCase();
        int tot = 0;
        for (int i = 0; i < s.length(); i++) {
            int ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2]
                    / 2;
            tot += ancho2;

        }
        int tam = 20;
        // fuente 1
        dibujaTexto1(x - tot / (28f / tam) * Bricks.ratiow, y, s, tam);
    }

    public static void dibujaTextoIzquierdaLife(float x, float y, String texto) {

        String s = texto.toUpperCase();
        int tot = 0;
        for (int i = 0; i < s.length(); i++) {
            int ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2]
                    / 2;
            tot += ancho2;

        }
        int tam = 28;
        // fuente 1
        dibujaTexto1(x - tot / (28f / tam) * Bricks.ratiow, y, s, tam);
    }

    /**
     * Draws the first 7 codes of Bricks.cadeint at size 28, ending at x.
     */
    public static void dibujaTextoIzquierdaLifeRapido(float x, float y) {

        int tam = 28;
        int chars = 7;
        dibujaTextoIzquierdaLifeRapido(x, y, tam, chars);
    }

    /**
     * Bricks.cadeint must hold at least chars entries.
     */
    public static void dibujaTextoIzquierdaLifeRapido(float x, float y, int tam, int chars) {

        int tot = 0;
        for (int i = 0; i < chars; i++) {
            int ancho2 = getCoordenadasTexto(i)[2] / 2;
            tot += ancho2;

        }
        dibujaTextoRapido(x - tot / (28f / tam) * Bricks.ratiow, y, tam, 39, chars);

    }
    /**
     * Same layout as dibujaTexto, but glyph codes come from Bricks.cadeint.
     */
    static void dibujaTextoRapido(float x, float y, int tam, int letras, int chars) {

        float xacu = x;
        for (int i = 0; i < chars; i++) {

            // All three calls return the shared retgct, so each value is read before the next call
            // overwrites it.
            int xa = getCoordenadasTexto(i)[0];
            int ya = getCoordenadasTexto(i)[1];
            float ancho = getCoordenadasTexto(i)[2] / 2;
            float ancho2 = ancho;
            ancho /= (28f / tam);
            dibujaSpriteT(((ancho / 2) * Bricks.ratiow) + xacu, y, ancho * Bricks.ratiow, Bricks.ratioh
                    * tam, letras, xa, ya, ancho2 * 2, 64, 512, 512);
            xacu += Bricks.ratiow * ancho;
        }

    }

    /**
     * At tam 28 the scale factor is 1, so tot is the drawn width and half of it centres the text
     * on x. tot / 2 uses integer division.
     */
    static void dibujaTextoCentrado(float x, float y, String texto) {

        String s = texto.toUpperCase();
        int tot = 0;
        for (int i = 0; i < s.length(); i++) {
            int ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2]
                    / 2;
            tot += ancho2;

        }
        dibujaTexto1(x - tot / 2 * Bricks.ratiow, y, s, 28);
        // fuente 1

    }

    static void dibujaTextoCentradoBoton(float x, float y, String texto) {
        // This 4-unit drop is not scaled by ratioh.
        float y2 = y - 4f;
        String s = texto.toUpperCase();
        int tot = 0;
        for (int i = 0; i < s.length(); i++) {
            int ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2]
                    / 2;
            tot += ancho2;

        }
        dibujaTexto2(x - tot / 2 * Bricks.ratiow, y2, s, 28);
        // fuente 2

    }

    /**
     * Dividing by 2.6 approximates the size-21 width: w / 2 * 21/28 = w / 2.67. After centring,
     * the text is moved 5 units right and 10 units up.
     */
    static void dibujaTextoHelpCentrado(float x, float y, String texto) {

        String s = texto.toUpperCase();
        float tot = 0;
        for (int i = 0; i < s.length(); i++) {
            float ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2]
                    / 2.6f;
            tot += ancho2;

        }

        dibujaTexto1(x - ((tot / 2) * Bricks.ratiow - 5 * Bricks.ratiow), 10 * Bricks.ratioh + y, s, 21);
        // fuente 1

    }

    /**
     * Full glyph widths are summed here because at tam 56 each glyph draws at w * 2 * 28/56 = w
     * units wide. Half of tot therefore centres the text.
     */
    static void dibujaTextoFase(float x, float y, String texto) {

        String s = texto.toUpperCase();
        int tot = 0;
        for (int i = 0; i < s.length(); i++) {
            int ancho2 = getCoordenadasTexto(s.substring(i, i + 1))[2];
            tot += ancho2;

        }
        // These exact strings use font texture 21. Every other string uses texture 39.
        if (s.equals("10") || s.equals("11") || s.equals("12") || s.equals("13") || s.equals("14") || s.equals("15") || s.equals("16") || s.equals("17") || s.equals("18") || s.equals("31") || s.equals("32") || s.equals("33")) {
            dibujaTexto1(x - tot / 2 * Bricks.ratiow, y, s, 56);
            // fuente 1
        } else {
            dibujaTexto2(x - tot / 2 * Bricks.ratiow, y, s, 56);
        }

    }

    static void dibujaTexto1(float x, float y, String texto, int tam) {
        dibujaTexto(x, y, texto, tam, 21);

    }

    static void dibujaTexto2(float x, float y, String texto, int tam) {
        dibujaTexto(x, y, texto, tam, 39);

    }

    static void dibujaTexto3(float x, float y, String texto, int tam) {
        dibujaTexto(x, y, texto, tam, 47);

    }

    /**
     * anim 0-7 selects a 64x64 frame in a 2-column by 4-row 128x256 sheet. Any other value shows
     * frame 0.
     */
    static void dibujaorbe(float x, float y, int anim, int mundo) {
        int xa = 0;
        int ya = 0;
        if (anim == 0) {
            xa = 0;
            ya = 0;
        }
        if (anim == 1) {
            xa = 64;
            ya = 0;
        }
        if (anim == 2) {
            xa = 0;
            ya = 64;
        }
        if (anim == 3) {
            xa = 64;
            ya = 64;
        }
        if (anim == 4) {
            xa = 0;
            ya = 128;
        }
        if (anim == 5) {
            xa = 64;
            ya = 128;
        }
        if (anim == 6) {
            xa = 0;
            ya = 192;
        }
        if (anim == 7) {
            xa = 64;
            ya = 192;
        }

        dibujaSpriteT(x, y, 64 * Bricks.ratiow, 64 * Bricks.ratioh, mundo + 30, xa, ya, 64,
                64, 128, 256);

    }
    /**
     * tam is the glyph height in units. Width is half the atlas width times tam/28. A 64 px glyph
     * at tam 28 is 32 wide and 28 high.
     */
    static void dibujaTexto(float x, float y, String texto, int tam, int letras) {
        String s = texto.toUpperCase();
        float xacu = x;
        for (int i = 0; i < s.length(); i++) {
            int xa = getCoordenadasTexto(s.substring(i, i + 1))[0];
            int ya = getCoordenadasTexto(s.substring(i, i + 1))[1];
            // Integer division happens before the float assignment, so odd widths lose a pixel. A
            // width of 49 becomes 24 and samples 48 px.
            float ancho = getCoordenadasTexto(s.substring(i, i + 1))[2] / 2;
            float ancho2 = ancho;
            ancho /= (28f / tam);
            // The glyph is placed half its scaled width past the pen, and the pen then moves by
            // the full width.
            dibujaSpriteT(((ancho / 2) * Bricks.ratiow) + xacu, y, ancho * Bricks.ratiow, Bricks.ratioh
                    * tam, letras, xa, ya, ancho2 * 2, 64, 512, 512);
            xacu += Bricks.ratiow * ancho;
        }

    }

    /**
     * Draws the pixel rectangle (xx, yy, ww, hh) of an ancho x alto texture, then restores
     * full-texture coordinates.
     */
    static void dibujaSpriteT(float x, float y, float w, float h, int numtext,
                               float xx, float yy, float ww, float hh, float ancho, float alto) {
        // Example: xx = 64, ww = 48 on a 512 atlas gives u from 0.125 to 0.21875. The first two
        // vertices get the yy + hh edge and the last two the yy edge, the same order as the
        // defaults written below.
        float ui = (xx / ancho);
        float vi = ((yy + hh) / alto);
        float uf = ((xx + ww) / ancho);
        float vf = (yy / alto);
        Bricks.buffertexturedch.clear();
        Bricks.buffertexturedch.put(ui);
        Bricks.buffertexturedch.put(vi);
        Bricks.buffertexturedch.put(uf);
        Bricks.buffertexturedch.put(vi);
        Bricks.buffertexturedch.put(ui);
        Bricks.buffertexturedch.put(vf);
        Bricks.buffertexturedch.put(uf);
        Bricks.buffertexturedch.put(vf);
        // After the 8 puts the position is 8. The pointer passed to GL reads from the current
        // position, so it must be rewound to 0.
        Bricks.buffertexturedch.position(0);
        Bricks.glmain.glEnable(GL10.GL_TEXTURE_2D); // Enable Texture Mapping
        Bricks.glmain.glAlphaFunc(GL10.GL_GREATER, 0.3f);
        Bricks.glmain.glEnable(GL10.GL_ALPHA_TEST);

        Bricks.glmain.glEnable(GL10.GL_BLEND);
        Bricks.glmain.glBlendFunc(GL10.GL_SRC_ALPHA,
                GL10.GL_ONE_MINUS_SRC_ALPHA);// Seleccionamos GL_BLEND
        // ( Transparencia )
        Bricks.glmain.glMatrixMode(GL10.GL_MODELVIEW);
        Bricks.glmain.glLoadIdentity();
        Bricks.glmain.glTranslatef(x, y, 0);
        Bricks.glmain.glScalef(w, h, 1);


        Bricks.glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        Bricks.glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        Bricks.glmain.glVertexPointer(3, GL10.GL_FLOAT, 0, Bricks.buffervertex);
        Bricks.glmain.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Bricks.buffertexturedch);
        Bricks.glmain.glBindTexture(GL10.GL_TEXTURE_2D, texturasmenu.get(numtext).texture[0]);
        Bricks.glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, Bricks.vertex_xyz.length / 3);

        Bricks.glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        Bricks.glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // restore the default full-texture coordinates
        ui = 0;
        vi = 0;
        uf = 1;
        vf = -1;
        // dibujaSpriteMALO draws with whatever this buffer holds, so skipping this restore would
        // make it draw the last glyph's region.
        Bricks.buffertexturedch.clear();
        Bricks.buffertexturedch.put(ui);
        Bricks.buffertexturedch.put(vi);
        Bricks.buffertexturedch.put(uf);
        Bricks.buffertexturedch.put(vi);
        Bricks.buffertexturedch.put(ui);
        Bricks.buffertexturedch.put(vf);
        Bricks.buffertexturedch.put(uf);
        Bricks.buffertexturedch.put(vf);
        Bricks.buffertexturedch.position(0);
    }

}
