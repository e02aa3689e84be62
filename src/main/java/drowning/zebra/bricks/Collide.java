/*
 * Static geometry helpers that read shared game state from Bricks: the level's blocks, the
 * warrior's position and facing, and the level number. The level is cut into 128-unit blocks, and
 * x/128 picks the block whose ground segment (P1 to P2) is interpolated for height or Z.
 * calculaSuelo finds the ground height under a point, sueloMata decides whether a spot kills, and
 * calculaParedPlataforma stops horizontal movement at platform edges. calculaParedPlataforma can
 * also move the warrior up onto a low platform. Several lookups catch any exception, so an
 * out-of-range block index simply leaves the default result.
 */
package drowning.zebra.bricks;

public class Collide {
	/**
	 * Height band above the warrior's Y within which a platform top counts as a step the warrior
	 * can climb.
	 */
	static int tamsuperoplataforma=16;
	/**
	 * Vertical reach above the warrior's Y in which platform tops are tested as walls or steps.
	 */
	static int alturawarriorplataforma=80;

    // Approximate (octagonal) distance compared against the sum of radii
    public static boolean collideCircle(float x1,float y1,float r1, float x2,float y2,float r2){
    	float x=FastMath.abs(x2-x1);
    	float y=FastMath.abs(y2-y1);
    	int min=(int)(x<y?x:y);
    	// The result is roughly max + 0.3125·min, each shift truncating on its own: x=30, y=40
    	// gives min=30, then 70-15-7+1=49, against the true 50.
    	float dist=FastMath.abs(x+y-(min>>1)-(min>>2)+(min>>4));
    	return dist<r1+r2;
    }
    
    /**
     * Returns the same octagonal estimate as collideCircle, without comparing it to radii.
     */
    public static float distancia(float x1,float y1, float x2,float y2){
    	float x=FastMath.abs(x2-x1);
    	float y=FastMath.abs(y2-y1);
    	int min=(int)(x<y?x:y);
    	return FastMath.abs(x+y-(min>>1)-(min>>2)+(min>>4));
    }

    public static boolean collideRectangle(float x1,float y1,int w1,int h1, float x2,float y2,int w2,int h2){
	    // The comparisons are strict, so boxes that only share an edge do not collide: x1=0, w1=10
	    // against x2=10 gives false.
	    return (x1 < (w2 + x2) && x2 < (w1 + x1) && y1 < (h2 + y2) && y2 < (h1 + y1)) ;
	}
    
    /**
     * Z runs linearly from P1's Z at the block's left edge to P2's Z at its right. With xx=300,
     * posb=2 and restb=44; if az=0 and bz=64, the result is 64·44/128=22. A negative xx throws
     * inside the try, and posb at or past nblocks skips the branch; both return 0.
     */
    public static float calculaZ(float xx,float yy){
    	float ret=0.0f;
		int posb=(int)(xx/128.0f);
		int restb=(int)(xx%128.0f);
		try{
			if (posb<Bricks.level.nblocks){
				float az=Bricks.level.blocks[posb].suelo.getP1().getZ();
				float bz=Bricks.level.blocks[posb].suelo.getP2().getZ();
				if (bz>az){
					float restc=(1.0f*restb)/128.0f;
					ret=az+((bz-az)*restc);
				}else if (az>bz){
					float restc=(1.0f*(128-restb))/128.0f;
					ret=bz+((az-bz)*restc);
				}else{
					ret=bz;
				}	
			}
		}catch (Exception e) {
		}
    	return ret;
    }
    
	/**
	 * Returns 1 when the warrior is strictly left of x, otherwise 0; direccionInv returns the
	 * opposite.
	 */
	public static int direccion(float x) {
		float xw=Bricks.warrior.getX();
		return xw < (x)?1:0;
	}
	
	public static int direccionInv(float x) {
		float xw=Bricks.warrior.getX();
		return xw < (x)?0:1;
	}
    
    
	/**
	 * Returns the largest of the three values; when values are equal, the later parameter wins.
	 */
	public static float mayory(float a1, float a2,float a3) {
		if (a1 > a2) {
			if (a1 > a3) {
				a3 = a1;
			}
		
		} else if (a2 > a3) {
			a3 = a2;
		}
		return (a3);
	}
    
    
    	
	/**
	 * Returns the x paired with the largest a. On ties the later pair wins: a1==a2 greater than a3
	 * returns x2.
	 */
	public static float mayoryx(float x1, float a1,float x2, float a2,float x3, float a3) {
		if (a1 > a2) {
			if (a1 > a3) {
				x3 = x1;
			}
		
		} else if (a2 > a3) {
			x3 = x2;
		}
		return (x3);
	}
    
	
	/**
	 * True when the spot kills. Platforms are searched within two blocks of the warrior's X, not
	 * of xx. A platform saves the warrior if xx is within its span and its top is at or below yy.
	 */
	public static boolean sueloMata(float xx,float yy,boolean conplataformas,boolean conlanza){
		// ret stays at -9999, so py>ret only bounds platform tops from below.
		float ret=-9999.0f;
    	boolean mata=true;
    	boolean encontrado=false;
    	if (conplataformas){
    		int posb=(int)(Bricks.warrior.getX()/128.0f);
    		int minb=posb-2;
    		int maxb=posb+2;
    		if (minb<0){
    			minb=0;
    		}
    		if (maxb>=Bricks.level.nblocks){
    			maxb=Bricks.level.nblocks-1;
    		}
    	for (int i=minb;i<=maxb;i++){
    		// Each block holds four platform slots, each an array that may contain null entries.
    		for (int z=0;z<4;z++){
    			for (int j=0;j<Bricks.level.blocks[i].plataf[z].length;j++){
    				if (Bricks.level.blocks[i].plataf[z][j] != null){
    					float px1=Bricks.level.blocks[i].plataf[z][j].suelo.getP1().getX();
    					float px2=Bricks.level.blocks[i].plataf[z][j].suelo.getP2().getX();
    					float py=Bricks.level.blocks[i].plataf[z][j].suelo.getP1().getY();
    					if ((xx>=px1 && xx<=px2) && py>ret && py<=yy){
                			mata=false;
                			encontrado=true;
                		}
    				}
    			}
    		}
    	}
    	// The level-specific platforms for levels 32, 33 and 47 are checked only when no block
    	// platform saved the warrior.
    	if (!encontrado){
    		if (Bricks.nivel==33){
					float px1=Bricks.level.plat33.suelo.getP1().getX();
					float px2=Bricks.level.plat33.suelo.getP2().getX();
					float py=Bricks.level.plat33.suelo.getP1().getY();
					if ((xx>=px1 && xx<=px2) && py>ret && py<=yy){
	        			mata=false;
	        		}
    		}
			if (Bricks.nivel==32){
				float px1=Bricks.level.plat32.suelo.getP1().getX();
				float px2=Bricks.level.plat32.suelo.getP2().getX();
				float py=Bricks.level.plat32.suelo.getP1().getY();
				if ((xx>=px1 && xx<=px2) && py>ret && py<=yy){
	    			mata=false;
	    		}
			}
			
			if (Bricks.nivel==47){
				float px1=Bricks.level.plat47.suelo.getP1().getX();
				float px2=Bricks.level.plat47.suelo.getP2().getX();
				float py=Bricks.level.plat47.suelo.getP1().getY();
				if ((xx>=px1 && xx<=px2) && py>ret && py<=yy){
	    			mata=false;
	    		}
			}
    		
    	}
    	}
		// If the warrior is still doomed, the ground block at xx decides. The listed texture
		// values, the four waterfall textures, lava or a saw keep the spot lethal. Any other
		// ground is safe, unless conlanza is set and the block has a lance whose current frame is
		// not 143.
		if (mata){
			int posb=(int)(xx/128.0f);
			try{
				if (posb<Bricks.level.nblocks){
					float textura=Bricks.level.blocks[posb].suelo.getTexture();
					if (textura!=206.0f && textura!=530.0f && textura!=700.0f && textura!=757.0f && textura!=337.0f && textura!=529.0f && textura!=531.0f && textura!=539.0f && textura!=516.0f && textura!=Bricks.level.dibcascada && textura!=Bricks.level.dibcascada2 && textura!=Bricks.level.dibcascada3 && textura!=Bricks.level.dibcascada4 && Bricks.level.blocks[posb].lava==null && Bricks.level.blocks[posb].sierra==null){
						if (!conlanza){
							mata=false;
						}else if (Bricks.level.blocks[posb].lanza==null || (Bricks.level.blocks[posb].lanza!=null && Bricks.level.blocks[posb].lanza.dibujoActual()==143)){
							mata=false;
						}
					}
				}	
			}catch (Exception e) {
			}
		}
    	return(mata);
    }
    
	/**
	 * Returns the blocking platform edge (px1 when the warrior faces direction 1, otherwise px2),
	 * or -9999 when nothing blocks. A low step whose top is within 16 of the warrior's Y, with no
	 * platform stacked on it, is climbed instead: Y is set to the step top and -9999 is returned
	 * at once.
	 */
	public static float calculaParedPlataforma(float xx,float yy){
    	float ret=-9999.0f;
		int posb=(int)(xx/128.0f);
		int minb=posb-2;
		int maxb=posb+2;
		if (minb<0){
			minb=0;
		}
		if (maxb>=Bricks.level.nblocks){
			maxb=Bricks.level.nblocks-1;
		}
		for (int i=minb;i<=maxb;i++){
			for (int z=0;z<4;z++){
				for (int j=0;j<Bricks.level.blocks[i].plataf[z].length;j++){
					if (Bricks.level.blocks[i].plataf[z][j] != null){
						float px1=Bricks.level.blocks[i].plataf[z][j].suelo.getP1().getX();
						float px2=Bricks.level.blocks[i].plataf[z][j].suelo.getP2().getX();
						float py=Bricks.level.blocks[i].plataf[z][j].suelo.getP1().getY();
                		// Only platforms whose top is strictly above the warrior's Y and below
                		// Y+80 matter. With Y=100 and py=110, the check 116>=110 makes it a step;
                		// with py=150 it is a wall, so ret=px1 and the search continues.
                		if ((Bricks.warrior.getY()<py) && ((Bricks.warrior.getY()+alturawarriorplataforma)>py)){
                			if (Bricks.warrior.direccion==1){
    							// The 4-unit margin on the approach side catches the edge just
    							// before the warrior reaches it.
    							if (xx>=(px1-4.0f) && xx<=px2){
    								if (Bricks.warrior.getY()+tamsuperoplataforma>=py){
    									boolean espared=false;
    									// Another platform in the same slot with the same left X
    									// and a top between py+16 and py+96 turns the step into a
    									// wall.
    									for (int k=0;k<Bricks.level.blocks[i].plataf[z].length;k++){
											if (k!=j && Bricks.level.blocks[i].plataf[z][k]!=null){
												float px1c=Bricks.level.blocks[i].plataf[z][k].suelo.getP1().getX();
												float py1c=Bricks.level.blocks[i].plataf[z][k].suelo.getP1().getY();
												if (px1c==px1 && py1c>=(py+tamsuperoplataforma) && py1c<=(py+tamsuperoplataforma+alturawarriorplataforma)){
													espared=true;
													break;
												}
												
											}
										}
    									if (espared){
    										return(px1);
    									}
    									// Low step: climb onto the platform
    									Bricks.warrior.setY(py);
    									return(ret);
    								} else {
    								    ret=px1;
    								}

    							}
    						}else{
    							// Mirror of the branch above for the other facing, with the margin
    							// past px2.
    							if (xx<=(px2+4.0f) && xx>=px1){
    								if (Bricks.warrior.getY()+tamsuperoplataforma>=py){
    									boolean espared=false;
    									for (int k=0;k<Bricks.level.blocks[i].plataf[z].length;k++){
											if (k!=j && Bricks.level.blocks[i].plataf[z][k]!=null){
												float px1c=Bricks.level.blocks[i].plataf[z][k].suelo.getP1().getX();
												float py1c=Bricks.level.blocks[i].plataf[z][k].suelo.getP1().getY();
												if (px1c==px1 && py1c>=(py+tamsuperoplataforma) && py1c<=(py+tamsuperoplataforma+alturawarriorplataforma)){
													espared=true;		
													break;
												}
												
											}
										}
    									if (espared){
    										return(px2);
    									}
    									Bricks.warrior.setY(py);
    									return(ret);
    								} else {
    									ret=px2;
    								}

    							}
    						}                    		
                		}
					}
				}
			}
		}
    	return(ret);
    }
	
    
    /**
     * Returns the ground height at xx, or -9999 for none. The highest qualifying platform top
     * wins. Block platforms may sit up to 4 units above yy; the level platforms 32, 33 and 47 may
     * not.
     */
    public static float calculaSuelo(float xx,float yy,boolean conplataformas) {
    	float ret=-9999.0f;
    	boolean encontrado=false;
		int posb=(int)(xx/128.0f);
		int restb=(int)(xx%128.0f);
		try{
			// A ground texture of 0 means no ground here when platforms are ignored.
			if (Bricks.level.blocks[posb].suelo.getTexture()==0 && !conplataformas){
				return(-9999.0f);
			}else if (Bricks.level.blocks[posb].suelo.getTexture()!=0 && posb<Bricks.level.nblocks){
				float ay=Bricks.level.blocks[posb].suelo.getP1().getY();
				float by=Bricks.level.blocks[posb].suelo.getP2().getY();
				if (by>ay){
					float restc=(1.0f*restb)/128.0f;
					ret=ay+((by-ay)*restc);
				}else if (ay>by){
					// Both slope branches run from P1's Y at the block's left edge to P2's Y at
					// its right.
					float restc=(1.0f*(128-restb))/128.0f;
					ret=by+((ay-by)*restc);
				}else{
					ret=by;
				}	
			}
		}catch (Exception e) {
		}
    	
    	if (conplataformas){
    		int posb1=(int)(xx/128.0f);
    		int minb=posb1-2;
    		int maxb=posb1+2;
    		if (minb<0){
    			minb=0;
    		}
    		if (maxb>=Bricks.level.nblocks){
    			maxb=Bricks.level.nblocks-1;
    		}
    	for (int i=minb;i<=maxb;i++){
    		for (int z=0;z<4;z++){
    			for (int j=0;j<Bricks.level.blocks[i].plataf[z].length;j++){
    				if (Bricks.level.blocks[i].plataf[z][j] != null){
    					float px1=Bricks.level.blocks[i].plataf[z][j].suelo.getP1().getX();
    					float px2=Bricks.level.blocks[i].plataf[z][j].suelo.getP2().getX();
    					float py=Bricks.level.blocks[i].plataf[z][j].suelo.getP1().getY();
    					// py>ret keeps the highest top found so far. A top up to 4 units above yy
    					// still counts: with yy=100 a top at 103 qualifies and one at 105 does
    					// not.
    					if ((xx>=px1 && xx<=px2) && py>ret && (py-4.0f)<=yy){
                			ret=py;
                			encontrado=true;
                		}
    				}
    			}
    		}
    	}
    	// Without a block platform, a texture of 0 means no ground even when platforms are
    	// searched.
    	if (!encontrado){
    		if (Bricks.level.blocks[posb].suelo.getTexture()==0){
    			return(-9999.0f);
    		}

			// Here the top must be at or below yy, with no 4-unit allowance.
			if (Bricks.nivel==33){
				float px1=Bricks.level.plat33.suelo.getP1().getX();
				float px2=Bricks.level.plat33.suelo.getP2().getX();
				float py=Bricks.level.plat33.suelo.getP1().getY();
				if ((xx>=px1 && xx<=px2) && py>ret && py<=yy){
					ret=py;
				}
			}
			if (Bricks.nivel==32){
				float px1=Bricks.level.plat32.suelo.getP1().getX();
				float px2=Bricks.level.plat32.suelo.getP2().getX();
				float py=Bricks.level.plat32.suelo.getP1().getY();
				if ((xx>=px1 && xx<=px2) && py>ret && py<=yy){
					ret=py;
				}
			}
			
			if (Bricks.nivel==47){
				float px1=Bricks.level.plat47.suelo.getP1().getX();
				float px2=Bricks.level.plat47.suelo.getP2().getX();
				float py=Bricks.level.plat47.suelo.getP1().getY();
				if ((xx>=px1 && xx<=px2) && py>ret && py<=yy){
					ret=py;
				}
				
		    	return(ret);
			}
    	}
    	return(ret);
    	}
    	return(ret);
    }
    
}
